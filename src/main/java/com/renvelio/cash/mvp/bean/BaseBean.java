package com.renvelio.cash.mvp.bean;

import java.io.Serializable;

/**
 * Base of the beans the server's data is parsed into.
 */
public class BaseBean implements Serializable {
}
