package events;

/**
 * 首页筛选框关闭事件
 */
public class FirstIndexFilterCloseEvent {
    /**
     * Has no fields; posting an instance is the whole signal to receivers.
     */
    public FirstIndexFilterCloseEvent() {
    }
}
