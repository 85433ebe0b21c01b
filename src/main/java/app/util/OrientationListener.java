/*
 * Reports changes in the device's compass heading: start() gets the sensor service and registers
 * this object for orientation updates at UI rate, onSensorChanged passes headings that moved more
 * than one degree to the single registered callback, and stop() unregisters. Set the callback
 * before start(), since it is called without a null check.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationListener implements SensorEventListener {

	public float lastAngle;

	public SensorManager sensorManager;
	public Sensor orientationSensor;

	public Context context;
	//定义监听
	public OnAngleChangedListener listener;
	
	public OrientationListener(Context context) {
		this.context = context;
	}
	
	public void start() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if(sensorManager != null) {
			//获得方向传感器
			orientationSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		}
		if(orientationSensor != null) {
			//开启监听
			sensorManager.registerListener(this, orientationSensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}
	
	/**
	 * Relies on start() having set sensorManager.
	 */
	public void stop() {
		//停止监听
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		//当方向传感器的事件通知
		if(event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			//参数数组中位置为0的数就是方向
			float angle = event.values[0];
			// lastAngle begins at 0, so a first reading of 0.5 is not reported.
			if(Math.abs(angle-lastAngle) > 1.0) {
				//方向改变，通知监听器
				listener.onAngleChanged(angle);
				// Updated only when a change is reported, so slow drift adds up: readings 0.6 then
				// 1.2 from 0 report at 1.2.
				lastAngle = angle;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {	}

	//定义监听接口
	public interface OnAngleChangedListener {
		public void onAngleChanged(float angle);
	}

	public void setOnAngleChangedListener(OnAngleChangedListener listener) {
		this.listener = listener;
	}
}
