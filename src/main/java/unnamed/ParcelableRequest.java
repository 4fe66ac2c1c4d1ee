/*
 * Base Parcelable holding a URI, a string list, three strings and metadata, built either from a
 * builder or from a Parcel. writeToParcel writes the fields in exactly the order the Parcel
 * constructor reads them, and subclasses append their own fields after both.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ParcelableRequest implements Parcelable {
    public final Uri uri;
    public final List items;
    public final String title;
    public final String subtitle;
    public final String description;
    public final RequestMetadata metadata;

    public ParcelableRequest(Parcel parcel) {
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        ArrayList arrayList = new ArrayList();
        parcel.readStringList(arrayList);
        // An empty list read back is stored as null, so readers of items must handle null rather
        // than an empty list.
        this.items = arrayList.isEmpty() ? null : Collections.unmodifiableList(arrayList);
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.description = parcel.readString();
        LogHelper metadataBuilder = new LogHelper(13);
        RequestMetadata parceled = (RequestMetadata) parcel.readParcelable(RequestMetadata.class.getClassLoader());
        if (parceled != null) {
            metadataBuilder.label = parceled.label;
        }
        // Metadata is always non-null; only its label is taken from the parcel, and absent
        // metadata leaves the builder's default label.
        this.metadata = new RequestMetadata(metadataBuilder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeParcelable(this.uri, 0);
        parcel.writeStringList(this.items);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
        parcel.writeParcelable(this.metadata, 0);
    }

    /**
     * Copies the builder's fields as they are, without the empty-list-to-null step applied when
     * reading a Parcel.
     */
    public ParcelableRequest(ParcelableRequestBuilder builder) {
        this.uri = builder.uri;
        this.items = builder.items;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.metadata = builder.metadata;
    }
}
