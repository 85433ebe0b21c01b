/*
 * Tile layer that turns tile coordinates into bitmaps by asking a TileProvider for encoded bytes
 * and decoding them with BitmapFactory. The provider must be set through setTileProvider before
 * tiles load. The constructor passes the tile size to the base class and reads the active network
 * state.
 */
package app.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

public final class OnlineTileLayer extends TileLayerBase {

    /**
     * 瓦片数据源提供者
     */
    public TileProvider tileProvider = null;

    /**
     * 创建瓦片图层
     *
     * @param context 上下文
     * @param tileW 瓦片宽度
     * @param tileH 瓦片高度
     */
    public OnlineTileLayer(Context context, int tileW, int tileH) {
        super(context, tileW, tileH);

        // 查询当前网络状态（结果未使用）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                networkInfo.isConnectedOrConnecting();
            }
        }
    }

    /**
     * 加载瓦片
     *
     * @param object 瓦片索引
     * @return 瓦片
     */
    @Override
    public final Bitmap loadTile(Object object) {
        // The index must be a TileManager.TileCoord; the cast sits outside decodeTile's try, so
        // any other type throws to the caller.
        return decodeTile((TileManager.TileCoord) object);
    }

    /**
     * 解析瓦片
     *
     * @param tileCoord 瓦片索引
     * @return 加载的图片
     */
    private Bitmap decodeTile(TileManager.TileCoord tileCoord) {
        Bitmap bitmap = null;
        try {
            // 从瓦片提供者获取
            Tile tile = this.tileProvider.getTile(tileCoord.x, tileCoord.y, tileCoord.zoom);

            // 当瓦片不存在时，直接返回
            if ((tile == null) || (tile == TileProvider.NO_TILE)) {
                // Both a missing tile and the provider's NO_TILE marker give null, with nothing
                // decoded.
                return null;
            }

            // 进行解析
            bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
        } catch (Throwable e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 设定瓦片提供者
     *
     * @param tileProvider 瓦片提供者
     */
    public final void setTileProvider(TileProvider tileProvider) {
        // Must run before tiles load: while the provider is null, getTile throws inside
        // decodeTile's try and each tile comes back null.
        this.tileProvider = tileProvider;
    }

}
