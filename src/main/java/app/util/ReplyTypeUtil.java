package app.util;

/**
 * 回复消息的类型：1、2为爆料/好物说的评论和回复，3、4为社区的评论和回复
 */
public class ReplyTypeUtil {
    public static boolean isJyhhwsType(int type) {
        return type == 1 || type == 2;
    }

    public static boolean isCommunityType(int type) {
        return type == 3 || type == 4;
    }

    /**
     * 爆料/好物说的回复可以打开详情
     */
    public static boolean canOpenDetail(int type) {
        return isJyhhwsType(type);
    }
}
