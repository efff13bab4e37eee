// Stand-in for an AppsFlyer SDK internal task queue (obfuscated AFj1lSDK): d queues a task with what
// runs after it. No AppsFlyer SDK runs here.
package com.appsflyer.internal

class AFj1lSDK {
    companion object {
        @JvmStatic
        fun d(queue: AFj1lSDK?, task: AFj1vSDK?, next: Runnable?) {
        }
    }
}
