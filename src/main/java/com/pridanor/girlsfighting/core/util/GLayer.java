package com.pridanor.girlsfighting.core.util;

/** The stage's layers, drawn in this order. */
public enum GLayer {
	map, ui, top, most
}
