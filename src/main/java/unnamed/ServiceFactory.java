package unnamed;

import android.content.Context;

public final class ServiceFactory implements Supplier2 {
    public final Provider2 contextHolder;
    public final Provider2 configProvider;

    public ServiceFactory(Provider2 contextHolder, Provider2 configProvider) {
        this.contextHolder = contextHolder;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        Context context = ((ContextHolder)this.contextHolder).provideContext();
        ServiceConfig config = (ServiceConfig)this.configProvider.get();
        return new ServiceImpl(context, config);
    }
}
