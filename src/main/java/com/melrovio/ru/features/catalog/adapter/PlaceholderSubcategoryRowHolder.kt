package com.melrovio.ru.features.catalog.adapter

/**
 * Плейсхолдер для сабкатегорий
 */
class PlaceholderSubcategoryRowHolder(position: ItemPosition) :
    BaseSubcategoryRowHolder(stringId = "placeholder_${position.name}", position = position)
