/*
 * Shows an exercise image in the given ImageView as soon as the object is built. It uses the
 * Base64 copy stored in the local database when one exists and offline mode is on, and otherwise
 * loads the url with Glide.
 */
package com.app.zestlog.service.offline

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.app.zestlog.remote.Database
import com.app.zestlog.service.Tools
import com.bumptech.glide.Glide

class ExerciseImage(context: Context, id: String, url: String, placeHolder: ImageView) {

    private val db = Database(context)

    init {
        if(db.isExerciseImageExist(id) && Tools().offlineMode){
            // The stored value is Base64 text, decoded to bytes and then to a bitmap covering the
            // whole array.
            val data  = Base64.decode(db.readExerciseImage(id), Base64.DEFAULT)
            placeHolder.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.size))
        }else{
            Glide.with(context).load(url).into(placeHolder)
        }
    }

}
