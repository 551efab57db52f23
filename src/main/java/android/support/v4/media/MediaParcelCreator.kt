package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.os.b
import android.support.v4.os.c

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.auth0.android.jwt.JWT
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.badge.BadgeState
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
 * A single creator serves many Parcelable types, and kind selects which one is read or allocated.
 * Both when blocks map the same kind to the same type, and they must stay in step.
 */
class MediaParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {

        when(kind){

            0 -> return MediaBrowserCompat.MediaItem(
                parcel
            )


            1 -> {
                // A null platform description makes this kind yield null.
                val platformDescription: MediaDescription = MediaDescription.CREATOR.createFromParcel(parcel) ?: return null

                // the media URI may be carried inside the extras bundle
                var extras: Bundle? = platformDescription.getExtras()
                val mediaUri: Uri?
                if (extras != null) {
                    // The class loader is set before the first read, because reading from the
                    // bundle unparcels it and the Uri must resolve with this loader.
                    extras.classLoader = android.support.v4.media.session.b::class.java.classLoader
                    mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                } else {
                    mediaUri = null
                }
                // A non-null mediaUri can only come from a non-null extras bundle, so the !! below
                // cannot fail.
                if (mediaUri != null) {
                    val hasNullBundleFlag: Boolean = extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    // A bundle holding exactly the URI key and the null-bundle flag is turned back
                    // into null. Any other bundle keeps its own entries and loses only those two
                    // keys. For example, {MEDIA_URI, NULL_BUNDLE_FLAG} becomes null, while
                    // {MEDIA_URI, "k"} becomes {"k"}.
                    if (hasNullBundleFlag && extras.size() == 2) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }

                // A URI carried in the extras takes precedence over the platform description's own
                // media URI.
                val mediaDescription = MediaDescriptionCompat(
                    platformDescription.getMediaId(),
                    platformDescription.getTitle(),
                    platformDescription.getSubtitle(),
                    platformDescription.getDescription(),
                    platformDescription.getIconBitmap(),
                    platformDescription.getIconUri(),
                    extras,
                    mediaUri ?: platformDescription.getMediaUri()
                )

                mediaDescription.q = platformDescription
                return mediaDescription
            }

            2 -> return MediaMetadataCompat(parcel)


            3 -> {
                // The style int is read before the float value, while the constructor takes them
                // in the opposite order.
                val ratingStyle = parcel.readInt()
                val ratingValue = parcel.readFloat()
                return RatingCompat(ratingValue, ratingStyle)
            }


            4 ->{
                return MediaSessionCompat.QueueItem(parcel)
            }

            5 -> {
                val receiverWrapper: MediaSessionCompat.ResultReceiverWrapper =
                    MediaSessionCompat.ResultReceiverWrapper()
                receiverWrapper.c = ResultReceiver.CREATOR.createFromParcel(parcel)
                return receiverWrapper
            }


            6 -> {
                // A null loader makes the read use the default class loader.
                val parcelable: Parcelable? = parcel.readParcelable(null)
                return MediaSessionCompat.Token(parcelable)

            }

            7 -> {
                val parcelableVolumeInfo = ParcelableVolumeInfo()
                // The five ints are read in a fixed order that must match the order they were
                // written.
                parcelableVolumeInfo.c = parcel.readInt()
                parcelableVolumeInfo.k = parcel.readInt()
                parcelableVolumeInfo.l = parcel.readInt()
                parcelableVolumeInfo.m = parcel.readInt()
                parcelableVolumeInfo.j = parcel.readInt()
                return parcelableVolumeInfo
            }


            8 -> return PlaybackStateCompat(
                parcel
            )


            9 -> {
                val resultReceiver = android.support.v4.os.ResultReceiver()
                val binder = parcel.readStrongBinder()
                c.e
                var callback: b? = null
                // a binder without a local implementation is wrapped in a proxy
                if (binder != null) {
                    // A binder that lives in this process returns its local object here, which is
                    // then used directly without a proxy.
                    val localInterface = binder.queryLocalInterface(b.a)
                    if (localInterface != null && localInterface is b) {
                        callback = localInterface as b?
                    } else {
                        val proxy = android.support.v4.os.a_2()
                        callback = proxy
                        proxy.d = binder
                    }
                }
                // A null binder leaves the callback null.
                resultReceiver.c = callback
                return resultReceiver
            }

            10 -> {
                return ActivityResult(parcel)
            }

            11 -> {
                val parcelable: Parcelable?
                var intent: Intent?
                parcelable = parcel.readParcelable(IntentSender::class.java.classLoader)
                intent = parcel.readParcelable(Intent::class.java.classLoader)
                // The two ints are read in parcel order and passed positionally, so their order
                // must match the writer.
                val flags = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentSenderRequest(parcelable as IntentSender, intent, flags, flagsValues)
            }


            12 -> {
                return ParcelImpl(parcel)
            }

            13 -> {
                val data = parcel.readString()

                return JWT(data)
            }

            14 -> {
                return Entry(parcel)
            }

            15 -> {
                val `val`: MPPointF
                // The point starts at (0, 0) and is then filled from the parcel.
                `val` = MPPointF(0.0f, 0.0f)
                `val`.my_readFromParcel(parcel)
                return `val`
            }

            16 -> {
                // These defaults are set on the fresh state before the parcel values are applied.
                val s = BadgeState.State(0)
                s.q = 255
                s.s = -2
                s.t = -2
                s.u = -2
                s.B = true

                s.c = parcel.readInt()
                s.j = parcel.readSerializable() as Int?
                s.k = parcel.readSerializable() as Int?
                s.l = parcel.readSerializable() as Int?
                s.m = parcel.readSerializable() as Int?
                s.n = parcel.readSerializable() as Int?
                s.o = parcel.readSerializable() as Int?
                s.p = parcel.readSerializable() as Int?
                s.q = parcel.readInt()
                s.r = parcel.readString()
                s.s = parcel.readInt()
                s.t = parcel.readInt()
                s.u = parcel.readInt()
                s.w = parcel.readString()
                s.x = parcel.readString()
                s.y = parcel.readInt()
                s.A = parcel.readSerializable() as Int?
                s.C = parcel.readSerializable() as Int?
                s.D = parcel.readSerializable() as Int?
                s.E = parcel.readSerializable() as Int?
                s.F = parcel.readSerializable() as Int?
                s.G = parcel.readSerializable() as Int?
                s.H = parcel.readSerializable() as Int?
                s.K = parcel.readSerializable() as Int?
                s.I = parcel.readSerializable() as Int?
                s.J = parcel.readSerializable() as Int?

                s.B = parcel.readSerializable() as Boolean?
                s.v = parcel.readSerializable() as Locale?

                s.L = parcel.readSerializable() as Boolean?

                return s

            }

            17 -> {
                val obj = PersonalizationPrefDatamodel()
                // readValue returns null for a value written as null, which is why the casts are
                // to nullable types.
                obj.periodicRoutinesEnabled = parcel!!.readValue(Boolean::class.java.classLoader) as Boolean?
                obj.navigationEnabled = parcel!!.readValue(Boolean::class.java.classLoader) as Boolean?
                return obj
            }
            18 -> {
                val obj = PersonalizationPreferencesResponse()
                obj.statusCode = parcel!!.readValue(Integer::class.java.classLoader) as Int?
                obj.preferences = com.google.android.gms.internal.vision.a_2.j(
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
                // createTypedArrayList returns null for a list written as null, so response may
                // end up null.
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

            21 -> {
                val obj = Response()
                obj.name = parcel!!.readString()
                obj.rating = parcel!!.readString()


                // Each nullable Double is preceded by a presence byte. A 0 means null and no
                // double follows; any other value means a double follows. For example, null is
                // written as the single byte 0, and 4.5 is written as a nonzero byte followed by
                // 4.5.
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




                // The address string sits between longitude and distance, and images sits between
                // distance and price. This order must match the write side exactly.
                obj.address = parcel!!.readString()


                if (parcel!!.readByte().toInt() == 0) {
                    obj.distance = null
                } else {
                    obj.distance = parcel!!.readDouble()
                }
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
                // Each field is read with readValue, so any of them, including searchLocation, may
                // come back null.
                obj.page = parcel!!.readValue(Long::class.java.classLoader) as Long?
                obj.perPage = parcel!!.readValue(Long::class.java.classLoader) as Long?
                obj.searchLocation = parcel!!.readValue(SearchLocation::class.java.classLoader) as SearchLocation?
                obj.sortBy = parcel!!.readValue(String::class.java.classLoader) as String?
                obj.totalCount = parcel!!.readValue(Long::class.java.classLoader) as Long?
                obj.totalPageCount = parcel!!.readValue(Long::class.java.classLoader) as Long?
                return obj
            }

            24 -> {
                val obj = Event(0)
                // The eight strings are read in this order, and readString yields null for a null
                // that was written.
                obj.eventId = parcel!!.readString()
                obj.title = parcel!!.readString()
                obj.description = parcel!!.readString()
                obj.startDate = parcel!!.readString()
                obj.endDate = parcel!!.readString()
                obj.location = parcel!!.readString()
                obj.status = parcel!!.readString()
                obj.createdBy = parcel!!.readString()

                return obj
            }


            25 -> {
                val obj = com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage()
                obj.code = parcel!!.readString()
                obj.text = parcel!!.readString()
                return obj
            }

            26 -> {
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
                obj.startTime = parcel!!.readString()
                obj.endTime = parcel!!.readString()
                return obj

            }

            28 -> {
                val obj = DeleteEventResponse()
                obj.messages = null
                // The order is status code, then the typed message list, then the message string.
                obj.statusCode = parcel!!.readValue(Int::class.java.classLoader) as Int?
                obj.messages = parcel!!.createTypedArrayList(com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage.CREATOR)
                obj.message = parcel!!.readString()
                return obj
            }

            else -> {
                // Every kind not matched above, including 29 and any negative value, produces this
                // type.
                val obj = SaveEventResponse()
                obj.messages = null
                // The order is status code, then the typed message list, then the saved event.
                obj.statusCode = parcel!!.readValue(Int::class.java.classLoader) as Int?
                obj.messages = parcel!!.createTypedArrayList(com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage.CREATOR)

                obj.event = parcel!!.readParcelable(SaveEventModel::class.java.classLoader)

                return obj
            }

        }
    }

    /**
     * The array element type for each kind matches the type createFromParcel returns for that
     * kind, so the array can hold the elements read into it.
     */
    override fun newArray(size: Int): Array<out Any?> {

        when(kind){
            0 -> return arrayOfNulls<MediaBrowserCompat.MediaItem>(size)

            1-> return arrayOfNulls<MediaDescriptionCompat>(size)

            2 -> return arrayOfNulls<MediaMetadataCompat>(size)

            3 -> return arrayOfNulls<RatingCompat>(size)

            4 -> return arrayOfNulls<MediaSessionCompat.QueueItem>(size)

            5 -> return arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)

            6 -> return arrayOfNulls<MediaSessionCompat.Token>(size)

            7 -> return arrayOfNulls<ParcelableVolumeInfo>(size)

            8 -> return arrayOfNulls<PlaybackStateCompat>(size)

            9 -> return arrayOfNulls<android.support.v4.os.ResultReceiver>(size)

            10 -> return arrayOfNulls<ActivityResult>(size)

            11 -> return arrayOfNulls<IntentSenderRequest>(size)

            12 -> return arrayOfNulls<ParcelImpl>(size)

            13 -> return arrayOfNulls<JWT>(size)

            14 -> return arrayOfNulls<Entry>(size)

            15 -> return arrayOfNulls<MPPointF>(size)

            16 -> return arrayOfNulls<BadgeState.State>(size)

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
