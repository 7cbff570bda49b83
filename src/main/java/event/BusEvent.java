/*
 * Carries no data; only the type of the posted object tells receivers what happened.
 */
package event;

/**
 * 基类页面接收的通用总线事件
 */
public class BusEvent {
    public BusEvent() {
    }
}
