/*
 * Describes one video as Gson reads it from JSON: id, url, title, duration, thumbnail url, a
 * nested category, category id and name, description, time and priority. It implements Parcelable
 * by writing all eleven fields with writeValue and reading them back, in the same order, in the
 * parcel constructor. Each field occupies one tagged slot, so adding, removing or reordering a
 * field needs the same change in both places, or every later field is read into the wrong slot.
 */
package com.torvirel.adrenox.emanual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoModel implements Parcelable {

    @SerializedName("videoId")
    private Integer videoId;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("thumbnailImgUrl")
    private String thumbnailImgUrl;
    /**
     * Nested object; VideoViewModel groups videos by the value of its getCategoryName.
     */
    @SerializedName("category")
    private Category category;
    @SerializedName("categoryId")
    private Integer categoryId;
    /**
     * Typed as Object, so whatever Gson's default mapping yields for this key (for example a
     * string, number, map or null) is kept as it is and parcelled with writeValue.
     */
    @SerializedName("categoryName")
    private Object categoryName;
    @SerializedName("description")
    private String description;
    @SerializedName("time")
    private String time;
    @SerializedName("priority")
    private Integer priority;

    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue gives back null for
     * any field that was written as null, so every field here may be null.
     */
    public VideoModel(android.os.Parcel in) {
        this.videoId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.thumbnailImgUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.category = ((Category) in.readValue((Category.class.getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryName = in.readValue(Object.class.getClassLoader());
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.time = ((String) in.readValue((String.class.getClassLoader())));
        this.priority = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Gson uses this constructor when present, so any field missing from the JSON stays null.
     */
    public VideoModel() {
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getThumbnailImgUrl() {
        return thumbnailImgUrl;
    }

    public void setThumbnailImgUrl(String thumbnailImgUrl) {
        this.thumbnailImgUrl = thumbnailImgUrl;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Object getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Rebuilds instances through the parcel constructor; newArray only allocates the typed array
     * that Parcelable asks for.
     */
    public final static Creator<VideoModel> CREATOR = new Creator<VideoModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VideoModel createFromParcel(android.os.Parcel in) {
            return new VideoModel(in);
        }

        public VideoModel[] newArray(int size) {
            return (new VideoModel[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Each value is written with a type tag, so nulls round-trip; this order fixes the order
        // in which the parcel constructor must read.
        dest.writeValue(videoId);
        dest.writeValue(url);
        dest.writeValue(title);
        dest.writeValue(duration);
        dest.writeValue(thumbnailImgUrl);
        dest.writeValue(category);
        dest.writeValue(categoryId);
        dest.writeValue(categoryName);
        dest.writeValue(description);
        dest.writeValue(time);
        dest.writeValue(priority);
    }

}
