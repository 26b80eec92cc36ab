package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.example.softwareupdate.databinding.ProgressBinding

/**
 * Row holder of ProgressAdapter: keeps the row's binding.
 */
class ProgressViewHolder(val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root)
