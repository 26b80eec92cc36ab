package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.example.softwareupdate.databinding.DetailBinding

/**
 * Holder of one installed-app row of [ItemAdapter].
 */
class ItemViewHolder(val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root)
