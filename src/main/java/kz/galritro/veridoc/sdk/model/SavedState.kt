/*
 * Keeps a View's recognition settings across state saving and restoring, stacked on the view's
 * base state. writeToParcel writes the six settings after the superclass data. The private Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two lists must
 * stay in step.
 */
package kz.galritro.veridoc.sdk.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {
    var documentType: DocumentType? = null
    var recognitionMode: RecognitionMode? = null
    var isTranslitCheckNeeded: Boolean = false
    var isGlareCheckNeeded: Boolean = false
    var isPhotocopyCheckNeeded: Boolean = false
    var isAutoDocTypeMode: Boolean = false

    /**
     * Used when saving, to wrap the state the view's superclass returned.
     */
    constructor(superState: Parcelable?) : super(superState)

    /**
     * Parcel values carry no names, so fields must be read in exactly the order writeToParcel
     * wrote them. Moving one line shifts every later field.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        // Enums are Serializable, so a type or mode that was null when written reads back as null.
        documentType = parcel.readSerializable() as DocumentType?
        recognitionMode = parcel.readSerializable() as RecognitionMode?
        isTranslitCheckNeeded = parcel.readSerializable() as Boolean
        // The flags were written as boxed Booleans that are never null, so these non-null casts
        // hold.
        isGlareCheckNeeded = parcel.readSerializable() as Boolean
        isPhotocopyCheckNeeded = parcel.readSerializable() as Boolean
        isAutoDocTypeMode = parcel.readSerializable() as Boolean
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSerializable(documentType)
        out.writeSerializable(recognitionMode)
        out.writeSerializable(isTranslitCheckNeeded)
        out.writeSerializable(isGlareCheckNeeded)
        out.writeSerializable(isPhotocopyCheckNeeded)
        out.writeSerializable(isAutoDocTypeMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild the state.
     */
    companion object CREATOR : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
            return SavedState(parcel)
        }

        /**
         * Slots start as null.
         */
        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
