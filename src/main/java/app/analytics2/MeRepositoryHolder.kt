/*
 * Holds a single MeRepository so that loadUserId can reach it through one object.
 */
package app.analytics2

import com.prinovio.loki.domain.user.repository.MeRepository

class MeRepositoryHolder(
    val meRepository: MeRepository
)
