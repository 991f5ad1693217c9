/*
 * Holds string keys and a Parcelable course-selection config, so the config can be passed between
 * components in a Parcel. The config carries three strings and five ints. writeToParcel and the
 * Parcel constructor must stay in lockstep, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.elletra.sxll.common.constant;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityConstant {
    /**
     * The private constructor stops the class from being instantiated from outside.
     */
    private ActivityConstant() {
    }
    public static final String KEY_WEEKLY_LIST = "weeklyList";


    /**
     * 课程信息配置哦
     */
    public static final String KEY_COURSE_SELECT_CONFIG = "courseSelectConfig";
    /**
     * Each field is set once, either by the public constructor or from a Parcel, and only getters
     * are exposed.
     */
    public static class CourseSelectConfig implements Parcelable {
        private String configWeek,configWork, configDays;
        public int getConfigDaysWeekCount() {
            return configDaysWeekCount;
        }

        public int getConfigDaysWorkCount() {
            return configDaysWorkCount;
        }

        private int configDaysWeek,configDaysWeekCount,configDaysWork,configDaysWorkCount,configCount;

        /**
         * The three strings come first, then the five ints, in the same order the Parcel methods
         * use. The ints all share one type, so swapping two of them compiles but silently mixes up
         * the day counts.
         */
        public CourseSelectConfig(String configWeek, String configWork, String configDays, int configDaysWeek, int configDaysWeekCount, int configDaysWork, int configDaysWorkCount, int configCount) {
            this.configWeek = configWeek;
            this.configWork = configWork;
            this.configDays = configDays;
            this.configDaysWeek = configDaysWeek;
            this.configDaysWeekCount = configDaysWeekCount;
            this.configDaysWork = configDaysWork;
            this.configDaysWorkCount = configDaysWorkCount;
            this.configCount = configCount;
        }

        public String getConfigWeek() {
            return configWeek;
        }

        public String getConfigWork() {
            return configWork;
        }

        public String getConfigDays() {
            return configDays;
        }

        public int getConfigDaysWeek() {
            return configDaysWeek;
        }

        public int getConfigDaysWork() {
            return configDaysWork;
        }

        public int getConfigCount() {
            return configCount;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the wire format: three strings, then five ints. A new field
            // must be written here and read at the same position in the Parcel constructor, or
            // every later value is read from the wrong slot.
            dest.writeString(this.configWeek);
            dest.writeString(this.configWork);
            dest.writeString(this.configDays);
            dest.writeInt(this.configDaysWeek);
            dest.writeInt(this.configDaysWeekCount);
            dest.writeInt(this.configDaysWork);
            dest.writeInt(this.configDaysWorkCount);
            dest.writeInt(this.configCount);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; for example,
         * configDaysWorkCount is the seventh value in both.
         */
        protected CourseSelectConfig(Parcel in) {
            this.configWeek = in.readString();
            this.configWork = in.readString();
            this.configDays = in.readString();
            this.configDaysWeek = in.readInt();
            this.configDaysWeekCount = in.readInt();
            this.configDaysWork = in.readInt();
            this.configDaysWorkCount = in.readInt();
            this.configCount = in.readInt();
        }

        /**
         * Android uses this static field to rebuild instances and arrays when the object is read
         * back from a Parcel.
         */
        public static final Creator<CourseSelectConfig> CREATOR = new Creator<CourseSelectConfig>() {
            @Override
            public CourseSelectConfig createFromParcel(Parcel source) {
                return new CourseSelectConfig(source);
            }

            @Override
            public CourseSelectConfig[] newArray(int size) {
                return new CourseSelectConfig[size];
            }
        };

        @Override
        public String toString() {
            return "CourseSelectConfig{" +
                    "configWeek='" + configWeek + '\'' +
                    ", configWork='" + configWork + '\'' +
                    ", configDays='" + configDays + '\'' +
                    ", configDaysWeek=" + configDaysWeek +
                    ", configDaysWeekCount=" + configDaysWeekCount +
                    ", configDaysWork=" + configDaysWork +
                    ", configDaysWorkCount=" + configDaysWorkCount +
                    ", configCount=" + configCount +
                    '}';
        }
    }

}
