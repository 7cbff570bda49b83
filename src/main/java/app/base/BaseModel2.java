/*
 * Subclasses get a log tag from their own class name and one message slot.
 */
package app.base;

/**
 * 简单Model的基类：日志TAG和最近一次接口返回的提示信息
 */
public abstract class BaseModel2 {
    public final String TAG = getClass().getSimpleName();
    /**
     * 最近一次解析出的error_message
     */
    public String message;
}
