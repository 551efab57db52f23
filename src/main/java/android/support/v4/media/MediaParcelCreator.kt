/*
 * Rebuilds model objects from an Android Parcel, picking the model class by the integer kind fixed
 * at construction. Kinds 17 through 28 each map to one class, and any other value falls through to
 * SaveEventResponse. createFromParcel reads fields strictly in the order the matching writer wrote
 * them, because a Parcel is a sequential stream with no field names. newArray returns a
 * null-filled array of the same class for that kind, so the two when blocks must map kinds
 * identically. Nested models are read inside the same stream, either through their CREATOR or
 * through readParcelable or readValue with their class loader.
 */
package android.support.v4.media

import android.os.Parcel
import android.os.Parcelable


import com.torvirel.adrenox.alerts.response.ResponseMessage
import com.torvirel.adrenox.common.personalization.model.PersonalizationPrefDatamodel
import com.torvirel.adrenox.common.personalization.model.PersonalizationPreferencesResponse
import com.torvirel.adrenox.common.thrillophilia.models.Attractions
import com.torvirel.adrenox.common.thrillophilia.models.ImageUrls
import com.torvirel.adrenox.common.thrillophilia.models.Response
import com.torvirel.adrenox.common.thrillophilia.models.SearchLocation
import com.torvirel.adrenox.common.thrillophilia.models.SearchMeta
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEvent
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEventModel
import com.torvirel.adrenox.scheduledlinkdestinationsetting.response.DeleteEventResponse
import com.torvirel.adrenox.scheduledlinkdestinationsetting.response.SaveEventResponse

import java.util.Locale

/**
 * The same kind value drives both createFromParcel and newArray for the life of the instance.
 */
class MediaParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch must consume exactly the values its writer produced; reading one field too many
     * or too few shifts every later field of this parcel, including fields that belong to any
     * enclosing object.
     */
    override fun createFromParcel(parcel: Parcel): Any? {

        when(kind){

            17 -> {
                val obj = PersonalizationPrefDatamodel()
                // readValue reads a type-tagged value, so a null written with writeValue comes
                // back as null here, not as false.
                obj.periodicRoutinesEnabled = parcel!!.readValue(Boolean::class.java.classLoader) as Boolean?
                obj.navigationEnabled = parcel!!.readValue(Boolean::class.java.classLoader) as Boolean?
                return obj
            }
            18 -> {
                val obj = PersonalizationPreferencesResponse()
                // The status code is read before the preferences, so the writer must emit them in
                // that same order.
                obj.statusCode = parcel!!.readValue(Integer::class.java.classLoader) as Int?
                obj.preferences = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(
                    ResponseMessage::class.java,
                    parcel,
                    null,
                    PersonalizationPrefDatamodel::class.java
                ) as PersonalizationPrefDatamodel?
                return obj
            }


            19 -> {
                val obj = Attractions()
                obj.response = null
                // The typed list comes first and the SearchMeta parcelable second; swapping these
                // reads would make the list reader consume the meta bytes.
                obj.response = parcel!!.createTypedArrayList(Response.CREATOR)
                obj.searchMeta = parcel!!.readParcelable(SearchMeta::class.java.classLoader)
                return obj
            }

            20 -> {
                val obj = ImageUrls()
                obj.original = parcel!!.readValue(String::class.java.classLoader) as String?
                obj.thumbnail = parcel!!.readValue(String::class.java.classLoader) as String?
                return obj
            }

            // This branch mixes raw readString calls with flag-guarded doubles, so the writer must
            // use writeString for strings and a presence byte for each nullable double.
            21 -> {
                val obj = Response()
                obj.name = parcel!!.readString()
                obj.rating = parcel!!.readString()


                // Each nullable double is a presence byte followed by the double only when the
                // byte is nonzero: bytes 1 then 12.5 give latitude 12.5, while byte 0 gives null
                // and the next read is longitude's flag.
                if (parcel!!.readByte().toInt() == 0) {
                    obj.latitude = null
                } else {
                    obj.latitude = parcel!!.readDouble()
                }
                if (parcel!!.readByte().toInt() == 0) {
                    obj.longitude = null
                } else {
                    obj.longitude = parcel!!.readDouble()
                }




                // address sits between longitude and distance in the stream, so its position must
                // match the writer exactly.
                obj.address = parcel!!.readString()


                if (parcel!!.readByte().toInt() == 0) {
                    obj.distance = null
                } else {
                    obj.distance = parcel!!.readDouble()
                }
                // images is a nested parcelable read with the ImageUrls class loader, placed
                // between the distance and price entries.
                obj.images = parcel!!.readParcelable(ImageUrls::class.java.classLoader)
                if (parcel!!.readByte().toInt() == 0) {
                    obj.price = null
                } else {
                    obj.price = parcel!!.readDouble()
                }
                if (parcel!!.readByte().toInt() == 0) {
                    obj.duration = null
                } else {
                    obj.duration = parcel!!.readDouble()
                }
                if (parcel!!.readByte().toInt() == 0) {
                    obj.reviewCount = null
                } else {
                    obj.reviewCount = parcel!!.readDouble()
                }
                // id and description are the last two values; a writer that puts them earlier
                // would shift every field above.
                obj.id = parcel!!.readString()
                obj.description = parcel!!.readString()


                return obj
            }

            22 -> {
                val obj = SearchLocation()
                obj.city = parcel!!.readValue(String::class.java.classLoader) as String?
                obj.country = parcel!!.readValue(String::class.java.classLoader) as String?
                return obj
            }

            23 -> {
                val obj = SearchMeta()
                // All six fields use readValue, so each one carries its own type tag, and a
                // missing value can come back as null; searchLocation is read the same way as a
                // tagged parcelable.
                obj.page = parcel!!.readValue(Long::class.java.classLoader) as Long?
                obj.perPage = parcel!!.readValue(Long::class.java.classLoader) as Long?
                obj.searchLocation = parcel!!.readValue(SearchLocation::class.java.classLoader) as SearchLocation?
                obj.sortBy = parcel!!.readValue(String::class.java.classLoader) as String?
                obj.totalCount = parcel!!.readValue(Long::class.java.classLoader) as Long?
                obj.totalPageCount = parcel!!.readValue(Long::class.java.classLoader) as Long?
                return obj
            }

            24 -> {
                val obj = Event()
                // Eight plain strings are read in fixed order, from eventId through createdBy.
                obj.eventId = parcel!!.readString()
                obj.title = parcel!!.readString()
                obj.description = parcel!!.readString()
                obj.startDateTime = parcel!!.readString()
                obj.endDateTime = parcel!!.readString()
                obj.location = parcel!!.readString()
                obj.status = parcel!!.readString()
                obj.createdBy = parcel!!.readString()

                return obj
            }


            25 -> {
                // The fully qualified name is needed because the imported ResponseMessage refers
                // to the alerts class, not this one.
                val obj = com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage()
                obj.code = parcel!!.readString()
                obj.text = parcel!!.readString()
                return obj
            }

            26 -> {
                // The constructor argument is fixed at 0, and every field is then filled from the
                // parcel.
                val obj = SaveEvent(0)
                obj.eventId = parcel!!.readString()
                obj.title = parcel!!.readString()
                obj.description = parcel!!.readString()
                obj.startDate = parcel!!.readString()
                obj.endDate = parcel!!.readString()
                obj.location = parcel!!.readString()
                return obj
            }

            27 -> {
                val obj = SaveEventModel()
                obj.eventId = parcel!!.readString()
                obj.title = parcel!!.readString()
                obj.description = parcel!!.readString()
                // startTime and endTime follow description, with no location field, unlike the
                // SaveEvent branch.
                obj.startTime = parcel!!.readString()
                obj.endTime = parcel!!.readString()
                return obj

            }

            28 -> {
                val obj = DeleteEventResponse()
                obj.messages = null
                // The status code comes first, then the message list, then a single message
                // string.
                obj.statusCode = parcel!!.readValue(Int::class.java.classLoader) as Int?
                obj.messages = parcel!!.createTypedArrayList(com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage.CREATOR)
                obj.message = parcel!!.readString()
                return obj
            }

            else -> {
                // Any kind outside 17 through 28, such as 0 or 29, lands here.
                val obj = SaveEventResponse()
                obj.messages = null
                obj.statusCode = parcel!!.readValue(Int::class.java.classLoader) as Int?
                obj.messages = parcel!!.createTypedArrayList(com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage.CREATOR)

                // The saved event is a nested SaveEventModel read last, after the message list.
                obj.event = parcel!!.readParcelable(SaveEventModel::class.java.classLoader)

                return obj
            }

        }
    }

    /**
     * Each kind yields an array of its own class, for example kind 21 with size 3 gives an Array
     * of Response of length 3 filled with nulls, and unknown kinds give SaveEventResponse arrays,
     * matching createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {

        when(kind){
            17 -> return arrayOfNulls<PersonalizationPrefDatamodel>(size)

            18 -> return arrayOfNulls<PersonalizationPreferencesResponse>(size)

            19 -> return arrayOfNulls<Attractions>(size)

            20 -> return arrayOfNulls<ImageUrls>(size)

            21 -> return arrayOfNulls<Response>(size)

            22 -> return arrayOfNulls<SearchLocation>(size)

            23 -> return arrayOfNulls<SearchMeta>(size)

            24 -> return arrayOfNulls<Event>(size)

            25 -> return arrayOfNulls<com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage>(size)

            26 -> return arrayOfNulls<SaveEvent>(size)

            27 -> return arrayOfNulls<SaveEventModel>(size)

            28 -> return arrayOfNulls<DeleteEventResponse>(size)

            else -> return arrayOfNulls<SaveEventResponse>(size)
        }
    }
}
