/*
 * Plain mutable record for one map task, grouping city, state, timestamp, data info, task id,
 * retries, request and URL.
 */
package app.navi;

public final class MapTaskInfo {

	public String cityCode;
	/** 当前状态 */
	public int state;
	/** 记录下时间 */
	public long timestamp;
	/** 地图数据信息 */
	public MapDataInfo mapData;
	/** 离线数据信息 */
	public OfflineDataInfo offlineData;

    public String taskId;

	/** 当前的重试次数 */
	public int retryCount;
	/** 请求对象 */
	public TileRequest tileRequest;
	/** URL地址 */
	public String url;

}
