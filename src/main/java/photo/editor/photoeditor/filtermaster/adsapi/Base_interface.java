/*
 * Retrofit API: each method returns an unsent Call that must be executed or enqueued. Paths
 * resolve against the base URL of the Retrofit instance that creates the implementation.
 */
package photo.editor.photoeditor.filtermaster.adsapi;

import photo.editor.photoeditor.filtermaster.model.Feedback;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The config and feedback server's API.
 */
public interface Base_interface {
    /**
     * Sends appId as the app_id query parameter, e.g. getads?app_id=5.
     */
    @GET("getads")
    Call<AdsModel> getads(@Query("app_id") int appId);

    /**
     * Sends the seven Field values as form fields of the POST body; all are strings, sdk_int
     * included.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<Feedback> sendfeedback(@Field("app_name") String appName, @Field("package_name") String packageName,
                                @Field("title") String title, @Field("description") String description,
                                @Field("model") String model, @Field("sdk_int") String sdkInt,
                                @Field("version_name") String versionName);
}
