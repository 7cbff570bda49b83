package app.util;

public class UrlCodec {

	/**
	 * URL 解码
	 *
	 * @param str 待解码的字符串
	 * @return 解码结果，失败返回空字符串
	 */
	public static String urlDecode(String str)
	{
		try
		{
			// A null input or a malformed escape throws and yields "". Decoding also turns "+"
			// into a space.
			return java.net.URLDecoder.decode(str, "utf-8");
		} catch (Throwable throwable)
		{
			return "";
		}
	}

	/**
	 * URL 编码
	 *
	 * @param str 待编码的字符串
	 * @return 编码结果，失败返回空字符串
	 */
	public static String urlEncode(String str)
	{
		try
		{
			// Spaces encode as "+", not "%20".
			return java.net.URLEncoder.encode(str, "utf-8");
		} catch (Throwable throwable)
		{
			return "";
		}
	}

	/**
	 * 带编码的链接先解码，解码失败时返回原链接
	 */
	public static String convert(String url)
	{
		if (url == null || !url.contains("%"))
		{
			return url;
		}
		String decoded = urlDecode(url);
		return decoded.isEmpty() ? url : decoded;
	}
}
