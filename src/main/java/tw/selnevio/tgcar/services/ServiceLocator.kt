/*
 * Hands out one shared instance of each repository, creating it on first access and caching it in
 * a map keyed by the repository's class. Each getter looks in the map first. On a miss it builds
 * the repository from RetrofitClient.apiInterface and SharePreference, stores it and returns it;
 * MainRepo also takes App.application. Later reads of the same property return the cached object,
 * so all callers share one instance and its state. Nothing is ever removed from the map.
 */
package tw.selnevio.tgcar.services

import tw.selnevio.tgcar.App
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.RetrofitClient
import tw.selnevio.tgcar.data.repo.FavoriteRepo
import tw.selnevio.tgcar.data.repo.HolidayScheduleRepo
import tw.selnevio.tgcar.data.repo.HomeRepo
import tw.selnevio.tgcar.data.repo.MainRepo
import tw.selnevio.tgcar.data.repo.MapRepo
import tw.selnevio.tgcar.data.repo.NewsRepo
import tw.selnevio.tgcar.data.repo.OtherRepo

object ServiceLocator {
    /**
     * Keyed by the concrete repository class, and each value is an instance of its key's class.
     * This keeps the as? casts in the getters from yielding null once an entry exists.
     */
    private val services: MutableMap<Class<*>, Any> = mutableMapOf()

    /**
     * Overwrites any entry already stored under the same class.
     */
    private fun registerService(clazz: Class<*>, service: Any) {
        services[clazz] = service
    }

    private inline fun <reified T> getService(): T? {
        return services[T::class.java] as? T
    }

    val mainRepo: MainRepo get() {
        // The as? cast gives null when no entry exists yet, which sends control into run to build
        // and register the instance.
        return services[MainRepo::class.java] as? MainRepo ?: run {
            val service = MainRepo(
                App.application,
                RetrofitClient.apiInterface,
                SharePreference
            )
            registerService(MainRepo::class.java, service)
            service
        }
    }

    val homeRepo: HomeRepo get() {
        return services[HomeRepo::class.java] as? HomeRepo ?: run {
            val service = HomeRepo(RetrofitClient.apiInterface, SharePreference)
            registerService(HomeRepo::class.java, service)
            service
        }
    }

    val mapRepo: MapRepo get() {
        return services[MapRepo::class.java] as? MapRepo ?: run {
            val service = MapRepo(RetrofitClient.apiInterface, SharePreference)
            registerService(MapRepo::class.java, service)
            service
        }
    }

    val favoriteRepo: FavoriteRepo get() {
        return services[FavoriteRepo::class.java] as? FavoriteRepo ?: run {
            val service = FavoriteRepo(RetrofitClient.apiInterface, SharePreference)
            registerService(FavoriteRepo::class.java, service)
            service
        }
    }

    val newsRepo: NewsRepo get() {
        return services[NewsRepo::class.java] as? NewsRepo ?: run {
            val service = NewsRepo(RetrofitClient.apiInterface, SharePreference)
            registerService(NewsRepo::class.java, service)
            service
        }
    }

    val otherRepo: OtherRepo get() {
        return services[OtherRepo::class.java] as? OtherRepo ?: run {
            val service = OtherRepo(RetrofitClient.apiInterface, SharePreference)
            registerService(OtherRepo::class.java, service)
            service
        }
    }

    val holidayScheduleRepo: HolidayScheduleRepo get() {
        return services[HolidayScheduleRepo::class.java] as? HolidayScheduleRepo ?: run {
            val service = HolidayScheduleRepo(RetrofitClient.apiInterface, SharePreference)
            registerService(HolidayScheduleRepo::class.java, service)
            service
        }
    }
}
