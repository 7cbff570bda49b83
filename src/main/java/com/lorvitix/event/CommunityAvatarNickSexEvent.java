package com.lorvitix.event;

/**
 * Describe : 设置头像、昵称、性别成功
 */

public class CommunityAvatarNickSexEvent {
}
