package events;

/**
 * 首页重新加载事件
 */
public class FirstIndexReloadEvent {
    /**
     * Has no fields; posting an instance is the whole signal to receivers.
     */
    public FirstIndexReloadEvent() {
    }
}
