/*
 * Response listing numbered term weeks plus a totalCount, where each week entity supplies a picker
 * label and can move between Android components as a Parcelable. Each entity formats its own label
 * from its number and start and end times, reports availability from its status, and carries a
 * selection flag that setSelected changes without regard to status. The static CREATOR rebuilds
 * entities from a parcel by calling the protected Parcel constructor.
 */
package com.elletra.sxll.domain.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarilia.android_pickview_lib.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Locale;

public class TermWeekResponse extends BaseResponseModel {

    /**
     * totalCount is read as its own field and is not computed from data, so it can differ from
     * data.size().
     */
    int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    ArrayList<TermWeekEntity> data;

    public ArrayList<TermWeekEntity> getData() {
        return data;
    }

    public static class TermWeekEntity implements IPickerViewData, Parcelable{
        private String endTime;
        private long id;
        private int number;
        private int status;
        private String startTime;
        /**
         * Selection is held apart from status, so a week can be marked selected whether or not
         * isCanUse is true.
         */
        private boolean isSelected;      //标记是否被选中

        /**
         * Only status 1 counts as usable; every other value, including the default 0, returns
         * false.
         */
        public boolean isCanUse(){
            return status == 1? true: false;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public String getPickerViewText() {
            // Builds the label using the default locale: number 3 with startTime A and endTime B
            // gives 第3周 A至B, and a null time prints as null.
            return String.format(Locale.getDefault(), "第%d周 %s至%s", number,startTime, endTime);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel holds endTime, id, number, status, startTime and then the flag. The Parcel
            // constructor must read in exactly this order, and any new field goes in the same slot
            // in both.
            dest.writeString(this.endTime);
            dest.writeLong(this.id);
            dest.writeInt(this.number);
            dest.writeInt(this.status);
            dest.writeString(this.startTime);
            // The flag travels as one byte, 1 for true and 0 for false, matching the readByte in
            // the Parcel constructor.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public TermWeekEntity() {
        }

        /**
         * Any nonzero flag byte restores isSelected as true.
         */
        protected TermWeekEntity(Parcel in) {
            this.endTime = in.readString();
            this.id = in.readLong();
            this.number = in.readInt();
            this.status = in.readInt();
            this.startTime = in.readString();
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR field to unparcel entities; newArray only allocates
         * a typed array of the given size with null slots.
         */
        public static final Parcelable.Creator<TermWeekEntity> CREATOR = new Parcelable.Creator<TermWeekEntity>() {
            @Override
            public TermWeekEntity createFromParcel(Parcel source) {
                return new TermWeekEntity(source);
            }

            @Override
            public TermWeekEntity[] newArray(int size) {
                return new TermWeekEntity[size];
            }
        };
    }

}
