/*
 * Holds one provider's id, name, colour, image source and two flags, and carries them between
 * screens as a Parcel. writeToParcel and the Parcel constructor use the same field order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.garnodex.bobby.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subscription provider from the catalogue, or one the user makes up. Parcelable, since it
 * travels to the new-subscription form as EXTRA_PROVIDER_DATA.
 */
public class Provider implements Parcelable {

    private String id;
    private String name;
    private int color;
    private int imageSource;
    private boolean featured;
    /** True when the user already has a subscription of this provider. */
    private boolean created;

    /**
     * Leaves every field at its default: null strings, zero numbers and false flags.
     */
    public Provider() {
    }

    public Provider(String id, String name, int color, int imageSource, boolean featured, boolean created) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.imageSource = imageSource;
        this.featured = featured;
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getImageSource() {
        return imageSource;
    }

    public void setImageSource(int imageSource) {
        this.imageSource = imageSource;
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, two ints, then featured and
     * created as one byte each, where any nonzero byte means true. Reordering either side would
     * shift every later field.
     */
    protected Provider(Parcel in) {
        id = in.readString();
        name = in.readString();
        color = in.readInt();
        imageSource = in.readInt();
        featured = in.readByte() != 0;
        created = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(color);
        dest.writeInt(imageSource);
        // Each flag goes in as the byte 1 or 0, which the Parcel constructor turns back into a
        // boolean with != 0.
        dest.writeByte((byte) (featured ? 1 : 0));
        dest.writeByte((byte) (created ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the content flags are 0.
        return 0;
    }

    /**
     * The platform uses this to rebuild providers from a Parcel; newArray only allocates an array
     * of the given size with every slot null.
     */
    public static final Creator<Provider> CREATOR = new Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel in) {
            return new Provider(in);
        }

        @Override
        public Provider[] newArray(int size) {
            return new Provider[size];
        }
    };
}
