/*
 * Holds one named option with an integer status, shows its name as the picker text, and travels
 * between components as a Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, argument then status, since the Parcel carries no field names.
 */
package com.elletra.sxll.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarilia.android_pickview_lib.model.IPickerViewData;

/**
 * 年级/学科/学校中的一项, status 为 1 表示启用
 */
public class GradeModel implements IPickerViewData, Parcelable {
    private String argument;
    private int status;

    public String getArgument() {
        return argument;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getPickerViewText() {
        return argument;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.argument);
        dest.writeInt(this.status);
    }

    /**
     * Protected, so code outside the class and its subclasses gets instances through CREATOR; it
     * reads in exactly the order writeToParcel wrote.
     */
    protected GradeModel(Parcel in) {
        this.argument = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<GradeModel> CREATOR = new Parcelable.Creator<GradeModel>() {
        @Override
        public GradeModel createFromParcel(Parcel source) {
            return new GradeModel(source);
        }

        @Override
        public GradeModel[] newArray(int size) {
            return new GradeModel[size];
        }
    };
}
