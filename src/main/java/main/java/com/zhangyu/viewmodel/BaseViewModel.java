/*
 * Common base for view models that adds nothing to ViewModel.
 */
package main.java.com.zhangyu.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
