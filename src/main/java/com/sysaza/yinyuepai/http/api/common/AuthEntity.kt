/*
 * Gson model of an upload authorization: an endpoint, bucket name and file path plus a nested set
 * of temporary credentials. Gson calls the no-argument constructor, so a key absent from the JSON
 * leaves the empty default instead of null.
 */
package com.sysaza.yinyuepai.http.api.common

import com.google.gson.annotations.SerializedName

class AuthEntity {
    var endpoint: String = ""
    var bucket_name: String = ""
    var file_path: String = ""
    @SerializedName("credentials") var credentials: Credentials = Credentials()

    override fun toString(): String {
        return "AuthEntity(endpoint='$endpoint', credentials=$credentials)"
    }
    class Credentials {
        /**
         * The credentials object uses capitalized JSON keys, so each property is bound to its key
         * with SerializedName.
         */
        @SerializedName("AccessKeySecret")
        var accessKeySecret: String = ""
        @SerializedName("Expiration")
        var expiration: String = ""
        @SerializedName("AccessKeyId")
        var accessKeyId: String = ""
        @SerializedName("SecurityToken")
        var securityToken: String = ""

        override fun toString(): String {
            return "Credentials(accessKeySecret='$accessKeySecret', expiration='$expiration', accessKeyId='$accessKeyId', securityToken='$securityToken')"
        }


    }
}
