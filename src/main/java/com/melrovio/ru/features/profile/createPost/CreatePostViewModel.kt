package com.melrovio.ru.features.profile.createPost

import android.app.Application
import com.melrovio.ru.base.BaseViewModel

class CreatePostViewModel(application: Application) : BaseViewModel(application)
