package com.melrovio.ru.features.chat.personal

import com.melrovio.domain.iRepositories.entity.ConsultantModel

class ChatPersonalViewModelInitWithBundleOnResult(val viewModel: ChatPersonalViewModel)
        : Function1<ConsultantModel, Unit> {
    override operator fun invoke(it: ConsultantModel) {
        // Only the consultant's name is used, as the screen title.
        viewModel.setTitle(it.name)
    }
}
