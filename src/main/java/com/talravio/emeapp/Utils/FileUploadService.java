/*
 * Retrofit interface for the prescription upload; @Url takes a full address on each call instead
 * of a path under the base URL.
 */
package com.talravio.emeapp.Utils;

import com.talravio.emeapp.models.PrescriptionUpload;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Uploads a prescription image as a multipart form: the text fields in partMap plus the file part.
 */
public interface FileUploadService {

    /**
     * Each partMap entry becomes a form part named by its key; the file part carries its own name.
     */
    @Multipart
    @POST
    Call<PrescriptionUpload> uploadPrescription(@Url String url, @PartMap Map<String, RequestBody> partMap,
                                                @Part MultipartBody.Part file);
}
