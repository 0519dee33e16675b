/*
 * Declares the Retrofit calls for a student's report status: GET reads it, POST creates an entry,
 * and PUT updates one entry by its id. Each call returns an RxJava Single, so the request runs on
 * subscribe and emits one parsed response or an error.
 */
package com.valdenia.dsl.data.remote

import android.app.AddStudentEducationResponse
import android.app.StudentEducationResponse
import android.app.SubmitStudentEducationRequest
import android.app.SubmitStudentEducationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Single

interface DslLosReportStatusAPI {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, ignoring any path
     * on the base URL.
     */
    @GET("/api/v1/los/report-status/student")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=getStudentEducationStatus")
    fun getStudentEducationStatus(): Single<StudentEducationResponse>

    @PUT("/api/v1/los/report-status/student/{reportStatusID}")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=submitStudentEducationStatus")
    fun submitStudentEducationStatus(
        @Path("reportStatusID") reportStatusID: String,
        @Body body: SubmitStudentEducationRequest
    ): Single<SubmitStudentEducationResponse>

    @POST("/api/v1/los/report-status/student")
    @Headers("Api-Metadata: src=android; dest=dsl-los;service=addStudentEducationStatus")
    fun addStudentEducationStatus() : Single<AddStudentEducationResponse>

}
