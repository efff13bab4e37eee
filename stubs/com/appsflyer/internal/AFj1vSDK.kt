// Stand-in for an AppsFlyer SDK internal task (obfuscated AFj1vSDK).
package com.appsflyer.internal

class AFj1vSDK
