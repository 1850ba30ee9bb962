package androidx.databinding;

import android.view.View;
import com.melrovio.ru.R;
import com.melrovio.ru.databinding.FragmentAuthEnterPhoneBindingImpl;
import com.melrovio.ru.databinding.FragmentAuthEnterSmsBindingImpl;
import com.melrovio.ru.databinding.FragmentConsultantsBindingImpl;
import com.melrovio.ru.databinding.FragmentMainCategoriesBindingImpl;
import com.melrovio.ru.databinding.FragmentNotificationListBindingImpl;
import com.melrovio.ru.databinding.ViewHeaderBindingImpl;

/**
 * What the data binding compiler generates: maps each data-binding layout (root tag
 * "layout/<name>_0") to its binding class. DataBindingUtil looks this class up by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    if (layoutId == R.layout.fragment_auth_enter_phone && "layout/fragment_auth_enter_phone_0".equals(tag)) return new FragmentAuthEnterPhoneBindingImpl(component, view);
    if (layoutId == R.layout.fragment_auth_enter_sms && "layout/fragment_auth_enter_sms_0".equals(tag)) return new FragmentAuthEnterSmsBindingImpl(component, view);
    if (layoutId == R.layout.fragment_consultants && "layout/fragment_consultants_0".equals(tag)) return new FragmentConsultantsBindingImpl(component, view);
    if (layoutId == R.layout.fragment_main_categories && "layout/fragment_main_categories_0".equals(tag)) return new FragmentMainCategoriesBindingImpl(component, view);
    if (layoutId == R.layout.fragment_notification_list && "layout/fragment_notification_list_0".equals(tag)) return new FragmentNotificationListBindingImpl(component, view);
    if (layoutId == R.layout.view_header && "layout/view_header_0".equals(tag)) return new ViewHeaderBindingImpl(component, view);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
