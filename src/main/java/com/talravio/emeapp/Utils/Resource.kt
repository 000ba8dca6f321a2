/*
 * Pairs a status with optional data and message; covariant T lets a Resource of a subtype stand in
 * for a Resource of its supertype.
 */
package com.talravio.emeapp.Utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T>success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }
        /**
         * Only error sets a message, and it can still carry data alongside it.
         */
        fun <T>error(data: T?, message:String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }
        fun <T>loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
