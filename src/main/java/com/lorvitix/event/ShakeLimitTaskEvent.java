package com.lorvitix.event;

/**
 * Describe : 摇一摇限制任务
 */

public class ShakeLimitTaskEvent {
}
