/*
 * Wraps one ItemSubcategoryMessage; ItemConsultation reads it under its consultant_subject key.
 */
package com.melrovio.data.entity

class ItemConsultantMessage (
  val subcategory: ItemSubcategoryMessage
)
