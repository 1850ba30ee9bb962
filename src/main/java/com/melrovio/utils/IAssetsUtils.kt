package com.melrovio.utils

/**
 * Operates with assets file
 */
interface IAssetsUtils {

    /**
     * Reads the asset file and parses its JSON content into an instance of [clazz].
     *
     * @return instance parsed from the asset file
     */
    fun < CLASS > parseFromAssets(fileName: AssetsUtils.File, clazz: Class< CLASS >): CLASS

}
