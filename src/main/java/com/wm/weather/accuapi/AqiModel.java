package com.wm.weather.accuapi;

import java.io.Serializable;

/**
 * Air quality of a location from the current air-quality call by location key.
 */
public class AqiModel implements Serializable {
}
