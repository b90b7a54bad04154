/*
 * Abstract activity base that adds nothing to the shared BaseActivity it extends.
 */
package com.brisaria.qr.utils;

public abstract class BaseActivity extends com.brisaria.utils.BaseActivity {

}
