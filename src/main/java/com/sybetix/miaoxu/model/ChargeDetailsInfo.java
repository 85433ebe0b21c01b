/*
 * Holds a charging status snapshot. Top-level fields give the status code and message, pile type,
 * order id, elapsed and remaining time, battery type, three temperatures, port status, port index
 * and a fault code. The nested DataBean carries rated readings such as voltage, current, energy,
 * money, gun power and the two fee parts. Several names appear at both levels with different
 * types, so callers must read the level they mean. Nothing here computes or checks values; all
 * fields are public and also exposed through getters and setters.
 */
package com.sybetix.miaoxu.model;

public class ChargeDetailsInfo {

    /**
     * pile_type : AC:交流桩，DC：直流桩
     */

    public DataBean data;
    public int code;
    public String msg;
    public String pile_type;
    public String OrderId;
    /**
     * An int here, and DataBean has its own int ChargeTime; the two are separate fields and are
     * never synchronized.
     */
    public int ChargeTime;
    /**
     * An int at this level, but DataBean.RestTime is a String, so code moving between the two
     * levels needs a parse or format step.
     */
    public int RestTime;
    public int BatteryType;
    /**
     * These temperatures are ints here while DataBean keeps its temperature fields as Strings.
     */
    public int BatteryTemperature;
    public int GunTemperature;
    public int DeviceTemperature;
    /**
     * A bare int with no named constants defined here, so callers compare against raw numbers.
     */
    public int ChargePortStatus;
    /**
     * A String port index paired with an int status; a null index passes through unchanged.
     */
    public String ChargePortIndex;
    /**
     * An int fault code here, while Chargeinfo.GunlistBean stores FaultCode as a String.
     */
    public int FaultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPile_type() {
        return pile_type;
    }

    public void setPile_type(String pile_type) {
        this.pile_type = pile_type;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public int getChargeTime() {
        return ChargeTime;
    }

    public void setChargeTime(int ChargeTime) {
        this.ChargeTime = ChargeTime;
    }

    public int getRestTime() {
        return RestTime;
    }

    public void setRestTime(int RestTime) {
        this.RestTime = RestTime;
    }

    public int getBatteryType() {
        return BatteryType;
    }

    public void setBatteryType(int BatteryType) {
        this.BatteryType = BatteryType;
    }

    public int getBatteryTemperature() {
        return BatteryTemperature;
    }

    public void setBatteryTemperature(int BatteryTemperature) {
        this.BatteryTemperature = BatteryTemperature;
    }

    public int getGunTemperature() {
        return GunTemperature;
    }

    public void setGunTemperature(int GunTemperature) {
        this.GunTemperature = GunTemperature;
    }

    public int getDeviceTemperature() {
        return DeviceTemperature;
    }

    public void setDeviceTemperature(int DeviceTemperature) {
        this.DeviceTemperature = DeviceTemperature;
    }

    public int getChargePortStatus() {
        return ChargePortStatus;
    }

    public void setChargePortStatus(int ChargePortStatus) {
        this.ChargePortStatus = ChargePortStatus;
    }

    public String getChargePortIndex() {
        return ChargePortIndex;
    }

    public void setChargePortIndex(String ChargePortIndex) {
        this.ChargePortIndex = ChargePortIndex;
    }

    public int getFaultCode() {
        return FaultCode;
    }

    public void setFaultCode(int FaultCode) {
        this.FaultCode = FaultCode;
    }

    /**
     * Rated readings and fees for the session, with numeric readings kept as doubles and some
     * temperature and time values kept as Strings.
     */
    public static class DataBean {
        /**
         * RatedBatteryType : 电池
         * RatedSOC : 剩余电量
         * RatedVoltage : 输出电压
         * RatedAmpere : 输出电流
         * RatedElectric : 电量
         * RatedMoney : 金额
         * RatedGunPower : 枪头功率
         * ChargeTime : 充电时长
         * RestTime : 剩余时长
         * RatedBatteryTemperature : 电池温度
         * RatedDeviceTemperature : 设备温度
         * RatedElecFee : 电费
         * RatedServiceFee : 服务费
         */

        public String RatedBatteryType;
        /**
         * State of charge kept as text, so a percentage must be parsed before math;
         * Integer.parseInt("80") gives 80, while "80%" would throw.
         */
        public String RatedSOC;
        /**
         * Doubles keep binary fractions, so 0.1 + 0.2 is 0.30000000000000004; format or round
         * before showing values.
         */
        public double RatedVoltage;
        public double RatedAmpere;
        public double RatedElectric;
        public double RatedMoney;
        public double RatedGunPower;
        public int ChargeTime;
        /**
         * A String, unlike the int ChargeTime next to it, so elapsed and remaining time need
         * different handling.
         */
        public String RestTime;
        public String RatedBatteryTemperature;
        public String RatedDeviceTemperature;
        /**
         * The two fee parts are stored separately from RatedMoney; nothing here adds them or
         * checks that they match it.
         */
        public double RatedElecFee;
        public double RatedServiceFee;

        public String getRatedBatteryType() {
            return RatedBatteryType;
        }

        public void setRatedBatteryType(String RatedBatteryType) {
            this.RatedBatteryType = RatedBatteryType;
        }

        public String getRatedSOC() {
            return RatedSOC;
        }

        public void setRatedSOC(String RatedSOC) {
            this.RatedSOC = RatedSOC;
        }

        public double getRatedVoltage() {
            return RatedVoltage;
        }

        public void setRatedVoltage(double RatedVoltage) {
            this.RatedVoltage = RatedVoltage;
        }

        public double getRatedAmpere() {
            return RatedAmpere;
        }

        public void setRatedAmpere(double RatedAmpere) {
            this.RatedAmpere = RatedAmpere;
        }

        public double getRatedElectric() {
            return RatedElectric;
        }

        public void setRatedElectric(double RatedElectric) {
            this.RatedElectric = RatedElectric;
        }

        public double getRatedMoney() {
            return RatedMoney;
        }

        public void setRatedMoney(double RatedMoney) {
            this.RatedMoney = RatedMoney;
        }

        public double getRatedGunPower() {
            return RatedGunPower;
        }

        public void setRatedGunPower(double RatedGunPower) {
            this.RatedGunPower = RatedGunPower;
        }

        public int getChargeTime() {
            return ChargeTime;
        }

        public void setChargeTime(int ChargeTime) {
            this.ChargeTime = ChargeTime;
        }

        public String getRestTime() {
            return RestTime;
        }

        public void setRestTime(String RestTime) {
            this.RestTime = RestTime;
        }

        public String getRatedBatteryTemperature() {
            return RatedBatteryTemperature;
        }

        public void setRatedBatteryTemperature(String RatedBatteryTemperature) {
            this.RatedBatteryTemperature = RatedBatteryTemperature;
        }

        public String getRatedDeviceTemperature() {
            return RatedDeviceTemperature;
        }

        public void setRatedDeviceTemperature(String RatedDeviceTemperature) {
            this.RatedDeviceTemperature = RatedDeviceTemperature;
        }

        public double getRatedElecFee() {
            return RatedElecFee;
        }

        public void setRatedElecFee(double RatedElecFee) {
            this.RatedElecFee = RatedElecFee;
        }

        public double getRatedServiceFee() {
            return RatedServiceFee;
        }

        public void setRatedServiceFee(double RatedServiceFee) {
            this.RatedServiceFee = RatedServiceFee;
        }
    }
}
