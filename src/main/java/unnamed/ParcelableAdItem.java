/*
 * Parcelable ad item that adds two strings, a header and a footer to the base request fields; the
 * Parcel constructor and writeToParcel must handle them in the same order, after the superclass's
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAdItem extends ParcelableRequest {
    public static final Parcelable.Creator<ParcelableAdItem> CREATOR = new MultiParcelCreator(2);
    public final String title2;
    public final String subtitle2;
    public final HeaderData header;
    public final FooterData footer;

    public ParcelableAdItem(Parcel parcel) {
        super(parcel);
        this.title2 = parcel.readString();
        this.subtitle2 = parcel.readString();
        HeaderDataBuilder headerBuilder = new HeaderDataBuilder(2);
        headerBuilder.mergeFrom((HeaderData) parcel.readParcelable(HeaderData.class.getClassLoader()));
        // The header is kept only if the merged builder ended up with a primary or secondary
        // value; otherwise the field is null.
        this.header = (headerBuilder.secondaryValue == null && headerBuilder.primaryValue == null) ? null : new HeaderData(headerBuilder);
        FooterDataBuilder footerBuilder = new FooterDataBuilder(2);
        FooterData footerData = (FooterData) parcel.readParcelable(FooterData.class.getClassLoader());
        if (footerData != null) {
            footerBuilder.value = footerData.value;
        }
        // The footer is never null: it copies the parceled value when present and otherwise keeps
        // the builder's default.
        this.footer = new FooterData(footerBuilder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        super.writeToParcel(parcel, i);
        parcel.writeString(this.title2);
        parcel.writeString(this.subtitle2);
        parcel.writeParcelable(this.header, 0);
        parcel.writeParcelable(this.footer, 0);
    }
}
