/*
 * Static, process-wide map SDK settings: a default scale, a custom name, two identically built
 * name strings and a volatile shared MapEngine.
 */
package app.navi;

public final class MapSdkConfig {
	public static float defaultScale = 0.9f;
	/** 自定义SDK名称 */
	public static String customSdkName = "";
	/** SDK版本信息 */
	public static final String sdkName = "AMAP_SDK_Android_Map_"
            + "7.9.1".substring(0, 5);
	/** 实例对象 */
	public static volatile MapEngine instance = null;

	/** 版本信息 */
	public static final String sdkVersionName = "AMAP_SDK_Android_Map_"
            + "7.9.1".substring(0, 5);
}
