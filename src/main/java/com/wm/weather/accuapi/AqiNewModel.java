/*
 * Decodes an air-quality reply nested as data, then iaqi, then each pollutant, then v. DataBean's
 * getters hide the iaqi level. A getter returns null when either the whole iaqi object or that
 * pollutant is missing, so each pollutant must be checked for null before getVal is called.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

/**
 * Air quality at a coordinate from the air-quality service: the index and the sub-index of each
 * pollutant ({"data": {"aqi": .., "iaqi": {"pm25": {"v": ..}, ..}}}).
 */
public class AqiNewModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The index and the pollutants.
     */
    public static class DataBean {
        /**
         * Kept as a double. It stays 0 when the key is absent.
         */
        @SerializedName("aqi")
        private double aqi;
        @SerializedName("iaqi")
        private IAQIBean iaqi;

        public double getAqiVal() {
            return aqi;
        }

        /**
         * All six pollutant getters share the same two null cases: no iaqi object, or no entry for
         * that pollutant.
         */
        public IAQIBean.PollutantSimpleBean getPm10() {
            return iaqi == null ? null : iaqi.pm10;
        }

        public IAQIBean.PollutantSimpleBean getPm25() {
            return iaqi == null ? null : iaqi.pm25;
        }

        public IAQIBean.PollutantSimpleBean getCo() {
            return iaqi == null ? null : iaqi.co;
        }

        public IAQIBean.PollutantSimpleBean getNo2() {
            return iaqi == null ? null : iaqi.no2;
        }

        public IAQIBean.PollutantSimpleBean getSo2() {
            return iaqi == null ? null : iaqi.so2;
        }

        public IAQIBean.PollutantSimpleBean getO3() {
            return iaqi == null ? null : iaqi.o3;
        }

        /**
         * Sub-index of each pollutant; a pollutant the station does not measure is absent.
         */
        public static class IAQIBean {
            @SerializedName("pm10")
            private PollutantSimpleBean pm10;
            @SerializedName("pm25")
            private PollutantSimpleBean pm25;
            @SerializedName("co")
            private PollutantSimpleBean co;
            @SerializedName("no2")
            private PollutantSimpleBean no2;
            @SerializedName("so2")
            private PollutantSimpleBean so2;
            @SerializedName("o3")
            private PollutantSimpleBean o3;

            /**
             * One pollutant's sub-index.
             */
            public static class PollutantSimpleBean {
                /**
                 * v is the only key read for each pollutant; the decoder skips any other keys
                 * beside it.
                 */
                @SerializedName("v")
                private double val;

                public double getVal() {
                    return val;
                }
            }
        }
    }
}
