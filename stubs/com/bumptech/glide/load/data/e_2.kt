// Glide's DataFetcher under the obfuscated name e_2.
package com.bumptech.glide.load.data

typealias e_2 = DataFetcher<*>
