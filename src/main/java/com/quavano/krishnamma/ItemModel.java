package com.quavano.krishnamma;

/**
 * Holds one item of ApplicationData.selectedList. Nothing fills or reads that list yet, so the
 * class has no fields.
 */
public class ItemModel {
}
