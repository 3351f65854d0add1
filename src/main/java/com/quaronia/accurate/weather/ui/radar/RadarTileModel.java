/*
 * Holds the radar tile server's series answer as plain fields with getters. It nests from
 * seriesInfo to one FcstBean per product, then to that product's list of SeriesBean, each with an
 * issue time and its forecast frame times, all in epoch seconds. Nothing here converts, sorts or
 * checks the values.
 */
package com.quaronia.accurate.weather.ui.radar;

import java.util.List;

/**
 * The radar server's tile series answer: for each forecast product, its series, each with the
 * series timestamp and the forecast frame timestamps, all in epoch seconds.
 */
public class RadarTileModel {
    /**
     * Any product, list or field the answer lacks stays null or zero.
     */
    private SeriesInfoBean seriesInfo;

    public SeriesInfoBean getSeriesInfo() {
        return seriesInfo;
    }

    /**
     * One entry per product, named as the tile server names it.
     */
    public static class SeriesInfoBean {
        private FcstBean radarFcst;
        private FcstBean tempFcst;
        private FcstBean windSpeedFcst;
        private FcstBean dewpointFcst;
        private FcstBean cloudsFcst;
        private FcstBean uvFcst;

        public FcstBean getRadarFcst() {
            return radarFcst;
        }

        public FcstBean getTempFcst() {
            return tempFcst;
        }

        public FcstBean getWindSpeedFcst() {
            return windSpeedFcst;
        }

        public FcstBean getDewpointFcst() {
            return dewpointFcst;
        }

        public FcstBean getCloudsFcst() {
            return cloudsFcst;
        }

        public FcstBean getUvFcst() {
            return uvFcst;
        }

        /**
         * The series of one product, newest first.
         */
        public static class FcstBean {
            private List<SeriesBean> series;

            public List<SeriesBean> getSeries() {
                return series;
            }

            /**
             * ts: when the series was issued; fts: the times of its forecast frames.
             */
            public static class SeriesBean {
                private long ts;
                /**
                 * Epoch seconds as Integer, unlike ts, which is a long.
                 */
                private List<Integer> fts;

                public long getTs() {
                    return ts;
                }

                public List<Integer> getFts() {
                    return fts;
                }
            }
        }
    }
}
