/*
 * Receives sensor events for a NaviSensorManager and turns them into compass and orientation
 * callbacks plus buffered samples. The owner's mode picks the work. Any nonzero mode sends a
 * compass heading at most once per 100 ms, either computed from stored accelerometer and magnetic
 * readings or taken from the orientation sensor. Mode 2 also pushes accelerometer, magnetic and
 * gyroscope samples into the owner's buffers and sends an orientation update at most once per 37
 * ms. Once the owner has a sensor manager, temperature readings are stored on it on API 20 and
 * above, whatever the mode.
 */
package app.navi;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

public final class SensorProxyListener implements SensorEventListener {

    /**
     * Last orientation-sensor axes, sent with each orientation update; only the orientation-sensor
     * compass path writes them.
     */
    public final ZoomParams orientation;
    /**
     * Latest type 1 and type 2 event arrays used for the azimuth; each holds the event's own
     * values array, assigned without copying, and starts as three zeros.
     */
    public float[] acceVs;
    public float[] magVs;
    /**
     * elapsedRealtime in ms of the last orientation update, 0 before the first; it gates the 37 ms
     * throttle.
     */
    public long mCompassTime;
    /**
     * Six-slot sample arrays refilled in place and passed to the owner's buffers on every matching
     * event.
     */
    public float[] acceV2;
    public float[] gyroV;
    public float[] magV2;
    /**
     * Timestamp of the last accelerometer event, on the event's nanosecond clock.
     */
    public long mOrientationTime;
    /**
     * Wall-clock ms of the last orientation update, starting at construction, so the first
     * interval measures time since the listener was built.
     */
    public long mOrientationSend;

    public final NaviSensorManager owner;

    public SensorProxyListener(NaviSensorManager sensorManager) {
        this.owner = sensorManager;
        this.orientation = new ZoomParams();
        this.mCompassTime = 0L;
        this.mOrientationTime = 0L;
        this.acceVs = new float[3];
        this.magVs = new float[3];
        this.acceV2 = new float[6];
        this.gyroV = new float[6];
        this.magV2 = new float[6];
        this.mOrientationSend = System.currentTimeMillis();
    }

    /**
     * 传感器值发生改变
     *
     * @param event 传感器事件
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Without the owner's sensor manager the whole event is dropped, temperature included.
        try {
            // 如果传感器管理器为null，则直接返回
            if (NaviSensorManager.getSensorManager(this.owner) == null) {
                return;
            }

            // 处理方向改变的逻辑
            if (NaviSensorManager.SensorConfig.getMode(NaviSensorManager.getSensorManager(this.owner)) != 0) {
                // Reached for any nonzero mode, and mode 2 also runs the sample path below. With
                // both compass sensors present the heading is computed from stored readings;
                // otherwise only orientation-sensor events give one.
                try {
                    // 是否通过加速度与磁场传感器计算方向
                    if (SensorUtil.hasCompassSensors(NaviSensorManager.getSensorInfo(this.owner))) {
                        // 记录变化的传感器的值
                        if (event.sensor.getType() == 1) {
                            this.acceVs = event.values;
                        } else if (event.sensor.getType() == 2) {
                            this.magVs = event.values;
                        }

                        // 当前时间
                        long now = SystemClock.elapsedRealtime();
                        // 距离上次方向改变的间隔时间
                        long elapsed = now - NaviSensorManager.getLastCompassTime(this.owner);

                        // 在间隔时间大于一定值时进行处理
                        if ((NaviSensorManager.getLastCompassTime(this.owner) == 0L)
                                || (elapsed >= 100L)) {
                            // 获取到方向角度
                            float f = SensorUtil.getAzimuth(this.acceVs, this.magVs);
                            // Reached at most once per 100 ms: with the last send at 1000 ms, an
                            // event at 1080 ms is skipped and one at 1100 ms is sent, while a
                            // stored time of 0 means nothing has been sent yet. f comes from the
                            // latest stored pair, so one array may be older than the other.
                            try {
                                // 发送新的方向角度给相应的监听器
                                if (NaviSensorManager.getListener(this.owner) != null) {
                                    // Sent only when a listener is set. The send time is recorded
                                    // after this try either way, so the 100 ms spacing holds even
                                    // if the callback throws.
                                    NaviSensorManager.getListener(this.owner).onCompassChange(f, now);
                                }
                            } catch (Throwable e) {
                                // 输出日志
                                e.printStackTrace();
                                ErrorLogger.logException(e,
                                        "SensorProxy", "onCompassChange");
                            }
                            // 记录上次方向改变的时间
                            NaviSensorManager.setLastCompassTime(this.owner, now);
                        }
                    } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        // 当前时间
                        long now = SystemClock.elapsedRealtime();
                        // 距离上次方向改变的间隔时间
                        long elapsed = now - NaviSensorManager.getLastCompassTime(this.owner);
                        // 在间隔时间大于一定值时进行处理
                        if (((NaviSensorManager.getLastCompassTime(this.owner) == 0L)
                                || (elapsed >= 100L)) && (event.values.length > 2)) {
                            // Reached once the 100 ms spacing has passed and values holds more
                            // than two entries, since indices 0 to 2 are read. values[0] is the
                            // heading, and afterwards values[1], values[2] and values[0] are
                            // stored as X, Y and Z.
                            try {
                                // 发送新的方向值给相应的监听器
                                if (NaviSensorManager.getListener(this.owner) != null) {
                                    NaviSensorManager.getListener(this.owner).onCompassChange(event.values[0], now);
                                }
                            } catch (Throwable e) {
                                // 输出日志
                                e.printStackTrace();
                                ErrorLogger.logException(e,
                                        "SensorProxy", "onCompassChange1");
                            }
                            // 记录上次方向改变的时间
                            NaviSensorManager.setLastCompassTime(this.owner, now);
                            // 记录方向传感器的各轴数值
                            this.orientation.originX = event.values[1];
                            this.orientation.originY = event.values[2];
                            this.orientation.originZ = event.values[0];
                        }
                    }
                } catch (Throwable e) {
                    // 记录并输出方向改变日志
                    e.printStackTrace();
                    ErrorLogger.logException(e, "SensorProxy", "dealWithOrientation");
                }
            }
            // 处理全部传感器变化的逻辑
            if (NaviSensorManager.SensorConfig.getMode(NaviSensorManager.getSensorManager(this.owner)) == 2
                    && event != null) {
                try {
                    allSensors:
                    {
                        // Every break leaves the sample path with nothing buffered and no
                        // orientation update.
                        if (event.sensor == null) {
                            break allSensors;
                        }
                        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
                            // The uncalibrated gyroscope reads indices 3 to 5, so it needs six
                            // values.
                            if (event.values.length < 6) {
                                break allSensors;
                            }
                        } else if ((event.sensor.getType() != Sensor.TYPE_GYROSCOPE)
                                && (event.sensor.getType() != Sensor.TYPE_GYROSCOPE_UNCALIBRATED)
                                && ((event.values.length < 3) ||
                                ((event.values[0] == 0.0D) && (event.values[1] == 0.0D) && (event.values[2] == 0.0D)))) {
                            // Other non-gyroscope types are dropped here when they have fewer than
                            // three values or all three are zero; a plain gyroscope event passes
                            // with no check.
                            break allSensors;
                        }

                        // 当前时间
                        long now = SystemClock.elapsedRealtime();
                        // Types not listed store nothing but still reach the throttled orientation
                        // update below.
                        switch (event.sensor.getType()) {
                            case Sensor.TYPE_ACCELEROMETER:
                                // Dividing by GRAVITY_EARTH (9.80665) gives units of g: a reading
                                // of 9.80665 becomes 1.0.
                                this.acceV2[0] = (event.values[0] / SensorManager.GRAVITY_EARTH);
                                this.acceV2[1] = (event.values[1] / SensorManager.GRAVITY_EARTH);
                                this.acceV2[2] = (event.values[2] / SensorManager.GRAVITY_EARTH);
                                // Slots 3 to 5 get 1000 wherever the event has no second triple.
                                this.acceV2[3] = 1000.0F;
                                this.acceV2[4] = 1000.0F;
                                this.acceV2[5] = 1000.0F;
                                NaviSensorManager.getAccelBuffer(this.owner).addSample(event.timestamp, this.acceV2);
                                mOrientationTime = event.timestamp;
                                break;
                            case Sensor.TYPE_MAGNETIC_FIELD:
                                this.magV2[0] = (event.values[0]);
                                this.magV2[1] = (event.values[1]);
                                this.magV2[2] = (event.values[2]);
                                this.magV2[3] = 1000.0F;
                                this.magV2[4] = 1000.0F;
                                this.magV2[5] = 1000.0F;
                                NaviSensorManager.getMagBuffer(this.owner).addSample(event.timestamp, this.magV2);
                                break;
                            // Example: values[0] 0.30 and values[3] 0.05 give gyroV[0] 0.25 and
                            // gyroV[3] 0.30.
                            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                                // 前三项为扣除漂移后的角速度，后三项为原始值
                                this.gyroV[0] = event.values[0] - event.values[3];
                                this.gyroV[1] = event.values[1] - event.values[4];
                                this.gyroV[2] = event.values[2] - event.values[5];
                                this.gyroV[3] = event.values[0];
                                this.gyroV[4] = event.values[1];
                                this.gyroV[5] = event.values[2];
                                NaviSensorManager.getGyroBuffer(this.owner).addSample(event.timestamp, this.gyroV);
                                break;
                            case Sensor.TYPE_GYROSCOPE:
                                this.gyroV[0] = (event.values[0]);
                                this.gyroV[1] = (event.values[1]);
                                this.gyroV[2] = (event.values[2]);
                                this.gyroV[3] = 1000.0F;
                                this.gyroV[4] = 1000.0F;
                                this.gyroV[5] = 1000.0F;
                                NaviSensorManager.getGyroBuffer(this.owner).addSample(event.timestamp, this.gyroV);
                                break;
                            default:
                                break;
                        }

                        // The sample is buffered before this check, so only the callback is
                        // throttled: with the last update at 5000 ms, an event at 5030 ms stops
                        // here and one at 5040 ms goes on.
                        long elapsed = now - this.mCompassTime;
                        if ((this.mCompassTime != 0L) && (elapsed < 37L)) {
                            break allSensors;
                        }
                        // The interval below is wall-clock ms since the previous update, cast to
                        // int and taken before mOrientationSend is reset.
                        this.mCompassTime = now;
                        // 计算距上次发送方向变化的间隔
                        int interval = (int) (System.currentTimeMillis() - this.mOrientationSend);
                        this.mOrientationSend = System.currentTimeMillis();

                        // 更新方向变化
                        try {
                            if (NaviSensorManager.getListener(this.owner) != null) {
                                // Sends the axes stored by the orientation-sensor compass path;
                                // they do not change when the heading comes from the compass
                                // sensors.
                                NaviSensorManager.getListener(this.owner).onOrientationChange(interval,
                                        (float) this.orientation.originX,
                                        (float) this.orientation.originY,
                                        (float) this.orientation.originZ, SystemClock.elapsedRealtime());
                            }
                        } catch (Throwable e) {
                            // 更新方向变化出现异常，输出异常
                            e.printStackTrace();
                            ErrorLogger.logException(e,
                                    "SensorProxy", "onOrientationChange");
                        }
                    }
                } catch (Throwable e) {
                    ErrorLogger.logException(e,
                            "SensorProxy", "dealWithAll");
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // 输出异常
            e.printStackTrace();
            ErrorLogger.logException(e,
                    "SensorProxy", "onSensorChanged");
            // An outer failure returns here, skipping the temperature step.
            return;
        }

        // 处理温度传感器的逻辑
        try {
            // API 19 及以下不处理
            if (Build.VERSION.SDK_INT <= 19) {
                // Sensor.getStringType exists from API 20, so older devices stop here.
                return;
            }

            // Example: android.sensor.ambient_temperature uppercases to a string containing TEMP,
            // so its first value is stored.
            try {
                // 获取到当前改变的传感器的类型
                String str = event.sensor.getStringType();
                // 类型名包含 TEMP 时视为温度传感器
                if (!(TextUtils.isEmpty(str)) && (str.toUpperCase().indexOf("TEMP") > 0)) {
                    // 更新温度值
                    NaviSensorManager.setTemperature(this.owner, event.values[0]);
                }
            } catch (Throwable e) {
                // 传感器温度更新时出错，输出日志
                e.printStackTrace();
                ErrorLogger.logException(e,
                        "SensorProxy", "dealWithTemperature");
                return;
            }
        } catch (Throwable e) {
            // 输出异常
            e.printStackTrace();
            ErrorLogger.logException(e,
                    "SensorProxy", "onSensorChanged");
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
