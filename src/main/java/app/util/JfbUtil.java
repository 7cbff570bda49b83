/*
 * Turns a commission string into a rounded whole-number string and decides whether that number is
 * shown as an approximate value.
 */
package app.util;

import app.util.LogUtils;

public class JfbUtil {
    public static final String JFB_TAG = "JfbUtil";

	public static String computeJfb(int position, String commision, float tkRate, float specialTkDeduction) {
		float priceF = 0;
		int b = 0;
		try {
			priceF = Float.valueOf(commision);
			float jfb = priceF * tkRate * specialTkDeduction;
			// Any value strictly between 0 and 1 becomes 1, so a small positive result never shows
			// as 0.
			if (jfb > 0 && jfb < 1) {
				b = 1;
			} else {
				// Rounds half up. For example, 2.5 becomes 3 and 2.4 becomes 2. If parsing fails,
				// b keeps 0 and "0" is returned.
				b = (int) (jfb+0.5);
			}
			LogUtils.log(JFB_TAG, "jfb:"+jfb+",b:"+b+",tkRate:"+tkRate+",priceF:"+priceF+",position:"+position);
		} catch (Exception e) {
		} finally {
			// 出现任何异常都返回已算出的值
			return "" + b;
		}
	}

	/**
	 * 集分宝是否为估算值（显示"约"）：服务端没有给出确定的佣金时为估算
	 */
	public static boolean getJfbType(String isTbkFirst, String showMode, String showCommissionCent) {
		// Only showCommissionCent is read; the other two arguments have no effect. Any value other
		// than "1", null included, gives true.
		return !"1".equals(showCommissionCent);
	}
}
