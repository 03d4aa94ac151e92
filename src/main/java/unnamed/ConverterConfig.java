package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The converter's executors and tunables, as UiInjector gives them to the converter screen and
 * the recent-files search.
 */
public class ConverterConfig {
    @Inject
    AppExecutors appExecutors;
    @Inject
    ConfigStore configStore;

    public ConverterConfig() {
        AppClass.getComponent().inject(this);
    }
}
