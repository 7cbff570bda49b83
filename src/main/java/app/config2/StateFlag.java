/*
 * One static flag shared across the process; it starts false.
 */
package app.config2;

/**
 * 账户信息是否已加载，false表示需要重新加载
 */
public class StateFlag {
    public static boolean enabled = false;
}
